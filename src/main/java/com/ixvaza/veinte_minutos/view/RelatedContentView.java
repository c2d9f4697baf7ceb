/*
 * Lists related articles as clickable rows under a title, and each row opens the detail screen at
 * that item's position. setAppTheme and setFontSize store the theme and the size that
 * addRelatedArticles later hands to each new row. They therefore need to be called before the rows
 * are built, because rows that already exist are not restyled.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.ContentDetailActivity;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.Section;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;

import java.util.List;

public class RelatedContentView extends LinearLayout implements AppThemable, FontSizeable {

	public static final String TAG = RelatedContentView.class.getSimpleName();

	@BindView(R.id.related_content_title) TextView mTitle;
	@BindView(R.id.rows) LinearLayout mRows;

	/**
	 * Kept only to style rows that addRelatedArticles creates later.
	 */
	private AppTheme mTheme;
	private FontSize mFontSize;
	private View mLayout;

	public RelatedContentView(Context context) {
		super(context);
		initialize();
	}

	public RelatedContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
		// The layout is inflated into this view itself, and the root it returns is what
		// setAppTheme colours.
		mLayout = LinearLayout.inflate(getContext(), R.layout.view_related_content, this);
		ButterKnife.bind(this, mLayout);
	}

	public void addRelatedArticles(final List<Content> contents) {
		// Old rows are cleared first, so a null, empty or rejected list leaves no rows behind.
		mRows.removeAllViews();
		// The list is shown when it starts with an article; other kinds of content in it get no
		// row.
		if (contents == null ||
			contents.size() <= 0 ||
			contents.get(0).getContentType() != ContentType.ARTICLE)
			return;

		final Context context = getContext();
		mTitle.setVisibility(View.VISIBLE);

		// Non-article items get no row but keep their index; for example, with an article, another
		// kind of item and an article, rows are built for positions 0 and 2.
		for (int i = 0; i < contents.size(); i++) {
			if (contents.get(i).getContentType() != ContentType.ARTICLE)
				continue;
			Article article = (Article) contents.get(i);
			ContentStandardItemView itemView = new ContentStandardItemView(context);
			itemView.setContent(article);
			itemView.setAppTheme(mTheme);
			itemView.setFontSize(mFontSize);
			itemView.setBackgroundResource(AppThemeHelper.getBackgroundSelector(mTheme));
			// The position is the item's index in the full list, which matches the Section built
			// from that same full list on click.
			final int position = i;
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.startActivity(ContentDetailActivity.from(context, Section.newInstance(contents), position));
				}
			});
			mRows.addView(itemView);
			// The separator is dropped only on the row for the list's final element; if that
			// element is not an article, every row keeps its separator.
			if (i == contents.size() - 1)
				itemView.hideSeparator();
		}
	}

	@Override
	public void setAppTheme(AppTheme theme) {
		mTheme = theme;
		final Resources resources = getResources();
		mLayout.setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(theme)));
		mTitle.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(theme)));
	}

	@Override
	public void setFontSize(FontSize fontSize) {
		mFontSize = fontSize;
		FontSizeHelper.setRelatedContentTitleTextSize(fontSize, mTitle);
	}
}
