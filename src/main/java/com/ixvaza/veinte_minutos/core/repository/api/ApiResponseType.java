package com.ixvaza.veinte_minutos.core.repository.api;

/**
 * Type of response
 */
public enum ApiResponseType {

    /**
     * Only VALID passes isValid. Callers treat the two error kinds differently.
     */
    INTERNAL_ERROR,
    SERVER_ERROR,
    VALID
}
