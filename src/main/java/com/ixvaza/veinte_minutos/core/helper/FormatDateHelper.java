package com.ixvaza.veinte_minutos.core.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Esta clase almacena el formato en el que se mostrara la fecha y dara output de este.
 * 
 */
public class FormatDateHelper {
	/**
	 * The Spanish locale gives Spanish day and month names in every formatter below.
	 */
	private static Locale DEFAULT_LOCALE = new Locale("es", "ES");
	private static SimpleDateFormat mFormatter = new SimpleDateFormat("EEEE, d 'de' MMMM 'de' yyyy", DEFAULT_LOCALE);
	private static SimpleDateFormat mVideoFormatter = new SimpleDateFormat("d 'de' MMMM 'de' yyyy", DEFAULT_LOCALE);
	/**
	 * 24-hour hour without padding, e.g. 9:05 -> "9.05 h".
	 */
	private static SimpleDateFormat mFeaturedItemFormatter = new SimpleDateFormat("H.mm 'h'", DEFAULT_LOCALE);

	private static SimpleDateFormat mCommentsFormatter = new SimpleDateFormat("d 'de' MMMM 'de' yyyy',' H:mm a",
			DEFAULT_LOCALE);

	/*
	 * Esta funcion da el formato especificado a la fecha que recibe en milisegundos.
	 */
	public static String formatCommentTimestamp(long timestamp) {
		// Unlike the methods below, this one takes milliseconds, so it is not multiplied by 1000.
		return mCommentsFormatter.format(new Date(timestamp));
	}

	/*
	 * Esta funcion da el formato especificado a la fecha que recibe en segundos.
	 */
	public static String formatTimestamp(long timestamp) {
		// The seconds-to-millis conversion happens here; passing millis would give a far-future
		// date.
		return mFormatter.format(new Date(timestamp * 1000));
	}

	/*
	 * Esta funcion da el formato para obtener el campo hora de la noticia que recibe en
	 * segundos
	 */
	public static String formatTimestampToHour(long timestamp) {
		return mFeaturedItemFormatter.format(new Date(timestamp * 1000));
	}

	/*
	 * Esta funcion da el formato especificado a la fecha que recibe en segundos de los videos
	 */
	public static String formatVideoTimestamp(long timestamp) {
		return mVideoFormatter.format(new Date(timestamp * 1000));
	}
}
