/*
 * Checked exception with no members, so it has only its no-argument constructor.
 */
package com.ixvaza.veinte_minutos.core.exception;

public class SessionCheckException extends Exception {

}
