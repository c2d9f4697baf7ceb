package com.ixvaza.veinte_minutos.helper;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;

/**
 * Maps an AppTheme to the resource id for each themed element. Every getter is a two-way choice:
 * only AppTheme.DARK picks the dark resource, and any other constant, including null, gets the
 * light one. A new theme constant therefore renders as light until each method handles it. The
 * return values are resource ids, not resolved colors or drawables, so callers must still resolve
 * them through Resources.
 */
public class AppThemeHelper {

	/**
	 * Get the drawable for the background of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@DrawableRes
	public static int getBackgroundSelector(AppTheme theme) {
		// Comparing with == means a null theme does not throw; it falls through to the light
		// selector.
		if (theme == AppTheme.DARK) {
			return (R.drawable.bg_dark_selector);
		} else {
			return (R.drawable.bg_light_selector);
		}
	}

	/**
	 * Get the drawable for the drawer of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@DrawableRes
	public static int getDrawerBackgroundSelector(AppTheme theme) {
		// The drawer has its own selector pair, separate from the page background at
		// getBackgroundSelector.
		if (theme == AppTheme.DARK) {
			return (R.drawable.bg_drawer_dark_selector);
		} else {
			return (R.drawable.bg_drawer_light_selector);
		}
	}

	/**
	 * Gets the style's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@StyleRes
	public static int getThemeResId(AppTheme theme) {
		// A style id only takes effect if it is applied to a context before that context inflates
		// its views.
		if (theme == AppTheme.DARK) {
			return (R.style.DarkAppTheme);
		} else {
			return (R.style.LightAppTheme);
		}
	}

	/**
	 * Gets the background color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getBackgroundColor(AppTheme theme) {
		// This returns a plain color id, not the state-list selector that getBackgroundSelector
		// returns.
		if (theme == AppTheme.DARK) {
			return (R.color.bg_dark);
		} else {
			return (R.color.bg_light);
		}
	}

	/**
	 * Gets the drawer background color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getDrawerBackgroundColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return (R.color.bg_drawer_dark);
		} else {
			return (R.color.bg_drawer_light);
		}
	}

	/**
	 * Gets the separator color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getSeparatorColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.separator_color_dark;
		} else {
			return R.color.separator_color_light;
		}
	}

	/**
	 * Gets the drawer items text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getDrawerItemTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.menu_items_text_color_dark;
		} else {
			return R.color.menu_items_text_color_light;
		}
	}

	/**
	 * Gets the photo footer text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getPhotoFooterTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.photo_footer_text_color_dark;
		} else {
			return R.color.photo_footer_text_color_light;
		}
	}

	/**
	 * Gets the video title text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getVideoTitlePhotoFooterTextcolor(AppTheme theme) {
		// Whatever the method name says, this returns the video cover title color pair.
		if (theme == AppTheme.DARK) {
			return R.color.video_cover_photo_footer_title_color_dark;
		} else {
			return R.color.video_cover_photo_footer_title_color_light;
		}
	}

	/**
	 * Gets the video date text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getVideoCoverDateColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.video_cover_date_color_dark;
		} else {
			return R.color.video_cover_date_color_light;
		}
	}

	/**
	 * Gets the video category text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getVideoCategoryTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.video_cover_category_color_dark;
		} else {
			return R.color.video_cover_category_color_light;
		}
	}

	/**
	 * Gets the photogallery photo footer text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getPhotoGalleryPhotoDescriptionTextColor(AppTheme theme) {
		// This returns the photogallery photo footer color pair, while
		// getPhotogalleryFooterTextColor returns a different pair.
		if (theme == AppTheme.DARK) {
			return R.color.photogallery_photo_footer_text_color_dark;
		} else {
			return R.color.photogallery_photo_footer_text_color_light;
		}
	}

	/**
	 * Gets the photogallery footer text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getPhotogalleryFooterTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.photogallery_footer_text_color_dark;
		} else {
			return R.color.photogallery_footer_text_color_light;
		}
	}

	/**
	 * Gets the horoscope sign title text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getHoroscopeSignTitleTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.horoscope_sign_title_text_color_dark;
		} else {
			return R.color.horoscope_sign_title_text_color_light;
		}
	}

	/**
	 * Gets the horoscope sign body text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getHoroscopeBodyTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.horoscope_sign_body_text_color_dark;
		} else {
			return R.color.horoscope_sign_body_text_color_light;
		}
	}

	/**
	 * Gets the comments text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getCommentsTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.comments_text_color_dark;
		} else {
			return R.color.comments_text_color_light;
		}
	}

	/**
	 * Gets the comments username text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getCommentUsernameTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.comments_username_text_color_dark;
		} else {
			return R.color.comments_username_text_color_light;
		}
	}

	/**
	 * Gets the comments body text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getCommentBodyTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.comments_body_text_color_dark;
		} else {
			return R.color.comments_body_text_color_light;
		}
	}

	/**
	 * Gets the error messages text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getErrorMessageTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.error_text_color_dark;
		} else {
			return R.color.error_text_color_light;
		}
	}

	/**
	 * Gets the intro text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getIntroTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.intro_text_color_dark;
		} else {
			return R.color.intro_text_color_light;
		}
	}

	/**
	 * Gets the title text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getTitleTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.title_text_color_dark;
		} else {
			return R.color.title_text_color_light;
		}
	}

	/**
	 * Gets the comment detail text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getCommentDetailTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.comment_detail_text_dark;
		} else {
			return R.color.comment_detail_text_light;
		}
	}

	/**
	 * Gets the seen content text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getContentSeentextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.content_seen_text_color_dark;
		} else {
			return R.color.content_seen_text_color_light;
		}
	}

	/**
	 * Gets the comment detail title text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getCommentDetailTitleTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.comment_detail_title_text_dark;
		} else {
			return R.color.comment_detail_title_text_light;
		}
	}

	/**
	 * Gets the comment count color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getCommentCountTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.comment_count_color_dark;
		} else {
			return R.color.comment_count_color_light;
		}
	}

	/**
	 * Gets the comment hint color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getCommentHintTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.comment_hint_text_dark;
		} else {
			return R.color.comment_hint_text_light;
		}
	}

	/**
	 * Gets the comment send color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getCommentSendTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.comment_send_text_dark;
		} else {
			return R.color.comment_send_text_light;
		}
	}

	/**
	 * Gets the comment footer text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getCommentsFooterTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.comment_footer_text_dark;
		} else {
			return R.color.comment_footer_text_light;
		}
	}

	/**
	 * Gets the horoscope tab background color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getHoroscopeTabBackgroundColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.horoscope_tab_bg_dark;
		} else {
			return R.color.horoscope_tab_bg_light;
		}
	}

	/**
	 * Gets the horoscope tab indicator color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getHoroscopeTabIndicatorColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.horoscope_tab_indicator_color_dark;
		} else {
			return R.color.horoscope_tab_indicator_color_light;
		}
	}

	/**
	 * Gets the horoscope tab text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getHoroscopeTabTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.horoscope_tab_text_color_dark;
		} else {
			return R.color.horoscope_tab_text_color_light;
		}
	}

	/**
	 * Gets the timestamp color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getTimestampTextColor(AppTheme theme) {
		// Timestamps use the date_text_color pair.
		if (theme == AppTheme.DARK) {
			return R.color.date_text_color_dark;
		} else {
			return R.color.date_text_color_light;
		}
	}

	/**
	 * Gets the content related collections title color's id of the current
	 * theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getContentRelatedMediaBackgroundColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.content_related_media_background_color_dark;
		} else {
			return R.color.content_related_media_background_color_light;
		}
	}

	public static int getContentRelatedPhotogalleriesTextColor(AppTheme theme) {
		// The title, numbering and description getters below each return their own photogallery
		// color pair, so they can be changed independently.
		if (theme == AppTheme.DARK) {
			return R.color.content_related_photogalleries_title_color_dark;
		} else {
			return R.color.content_related_photogalleries_title_color_light;
		}
	}

	/**
	 * Gets the content related collections numbering color's id of the current
	 * theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getContentRelatedPhotogalleriesNumerationTextColor(
			AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.content_related_photogallery_num_color_dark;
		} else {
			return R.color.content_related_photogallery_num_color_light;
		}
	}

	/**
	 * Gets the content related photogallerie description color's id of the
	 * current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getContentRelatedPhotogalleriesDescriptionTextColor(
			AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.content_related_photogallery_desc_color_dark;
		} else {
			return R.color.content_related_photogallery_desc_color_light;
		}
	}

	/**
	 * Gets the topic background color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getTopicBackgroundColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.topic_bg_color_dark;
		} else {
			return R.color.topic_bg_color_light;
		}
	}

	/**
	 * Gets the topic text color's id of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@ColorRes
	public static int getTopicTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return R.color.topic_text_color_dark;
		} else {
			return R.color.topic_text_color_light;
		}
	}

	/**
	 * Get the drawable for the carrusel left arrow button of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@DrawableRes
	public static int getCarruselLeftArrowButton(AppTheme theme) {
		// Each carrusel getter pairs a bt_carruselfotosnoche_ drawable for DARK with the matching
		// bt_carruselfotos_ drawable otherwise, so both files must exist for every button.
		if (theme == AppTheme.DARK) {
			return (R.drawable.bt_carruselfotosnoche_flechaizda_normal);
		} else {
			return (R.drawable.bt_carruselfotos_flechaizda_normal);
		}
	}

	/**
	 * Get the drawable for the carrusel inactive favorite button of the
	 * current theme
	 * 
	 * @param theme
	 * @return
	 */
	@DrawableRes
	public static int getCarruselFavInactiveButton(AppTheme theme) {
		// The inactive state maps to the fav_inactivo drawables; the active state at
		// getCarruselFavActiveButton maps to fav_normal.
		if (theme == AppTheme.DARK) {
			return (R.drawable.bt_carruselfotosnoche_fav_inactivo);
		} else {
			return (R.drawable.bt_carruselfotos_fav_inactivo);
		}
	}

	/**
	 * Get the drawable for the carrusel active favorite button of the current
	 * theme
	 * 
	 * @param theme
	 * @return
	 */
	@DrawableRes
	public static int getCarruselFavActiveButton(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return (R.drawable.bt_carruselfotosnoche_fav_normal);
		} else {
			return (R.drawable.bt_carruselfotos_fav_normal);
		}
	}

	/**
	 * Get the drawable for the carrusel right arrow button of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@DrawableRes
	public static int getCarruselRightArrowButton(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return (R.drawable.bt_carruselfotosnoche_flechadcha_normal);
		} else {
			return (R.drawable.bt_carruselfotos_flechadcha_normal);
		}
	}

	/**
	 * Get the drawable for the carrusel share button of the current theme
	 * 
	 * @param theme
	 * @return
	 */
	@DrawableRes
	public static int getCarruselShareButton(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return (R.drawable.bt_carruselfotosnoche_compartir_normal);
		} else {
			return (R.drawable.bt_carruselfotos_compartir_normal);
		}
	}

	/**
	 * When isOpened is true this returns the closed indicator icon, and the opened icon otherwise.
	 * Within that choice the theme picks dark or light.
	 */
	@DrawableRes
	public static int getIndicatorDrawable(AppTheme theme, boolean isOpened) {
		if (isOpened) {
			if (theme == AppTheme.DARK) {
				return (R.drawable.indicator_closed_icon_dark);
			} else {
				return (R.drawable.indicator_closed_icon_light);
			}
		} else {
			if (theme == AppTheme.DARK) {
				return (R.drawable.indicator_opened_icon_dark);
			} else {
				return (R.drawable.indicator_opened_icon_light);
			}
		}
	}

	/**
	 * The author text has its own color pair, separate from the title and timestamp colors.
	 */
	@ColorRes
	public static int getAuthorTextColor(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return (R.color.author_text_color_dark);
		} else {
			return (R.color.author_text_color_light);
		}
	}

	/**
	 * The icon shown when there are no favorites, chosen by theme like the other drawables.
	 */
	@DrawableRes
	public static int getEmptyFavoriteIcon(AppTheme theme) {
		if (theme == AppTheme.DARK) {
			return (R.drawable.ic_favoritospant_logo_noche);
		} else {
			return (R.drawable.ic_favoritospant_logo_normal);
		}
	}

}
