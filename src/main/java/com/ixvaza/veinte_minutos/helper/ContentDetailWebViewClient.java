/*
 * Declares an empty class with no fields or methods.
 */
package com.ixvaza.veinte_minutos.helper;

public class ContentDetailWebViewClient {

}
