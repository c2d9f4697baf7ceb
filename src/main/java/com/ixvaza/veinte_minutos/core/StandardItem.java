/*
 * Empty marker interface; implementing it adds no methods to a class.
 */
package com.ixvaza.veinte_minutos.core;

public interface StandardItem {

}
