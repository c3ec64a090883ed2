package com.obrilia.weightfingerscannerprank.saiadds;

/**
 * The icon table's bitmaps go through the same conversions as Utility's.
 */
public class Utility2icon extends Utility {
}
