package com.obrilia.weightfingerscannerprank.saiadds;

/**
 * The native table's bitmaps go through the same conversions as Utility's.
 */
public class Utility2native extends Utility {
}
