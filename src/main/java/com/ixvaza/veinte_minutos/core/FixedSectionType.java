/*
 * Names the two fixed sections, favorites and settings, as enum constants.
 */
package com.ixvaza.veinte_minutos.core;

public enum FixedSectionType {
    FAVORITES,
    SETTINGS,
}
