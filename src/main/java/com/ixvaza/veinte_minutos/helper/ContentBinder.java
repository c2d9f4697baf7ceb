/*
 * Holds one ContentCollection inside an Android Binder object and returns that same reference from
 * its getter.
 */
package com.ixvaza.veinte_minutos.helper;

import android.os.Binder;

import com.ixvaza.veinte_minutos.core.ContentCollection;

public class ContentBinder extends Binder {

	private ContentCollection contentCollection;

	public ContentBinder(ContentCollection contentCollection) {
		this.contentCollection = contentCollection;
	}

	public ContentCollection getContentCollection() {
		return contentCollection;
	}

}
