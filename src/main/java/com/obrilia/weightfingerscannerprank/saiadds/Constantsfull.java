/*
 * Holds process-wide static lists of full-page and icon ad models, each starting empty and shared
 * by any code that uses it.
 */
package com.obrilia.weightfingerscannerprank.saiadds;

import java.util.ArrayList;

public class Constantsfull {
    public static ArrayList<AppModelFullpage> listadb = new ArrayList<AppModelFullpage>();
    public static ArrayList<AppModelFullpage> lista = new ArrayList<AppModelFullpage>();
    public static ArrayList<AppModelicon> listiconadb = new ArrayList<AppModelicon>();
    public static ArrayList<AppModelicon> listicona = new ArrayList<AppModelicon>();
}
