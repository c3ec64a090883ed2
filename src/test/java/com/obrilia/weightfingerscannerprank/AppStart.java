/*
 * Walks the app's startup chain under Robolectric. Each pass builds and fully sets up the activity
 * the previous one started, waits, prints its visible text and list sizes, then takes the next
 * started activity from the shadow. The loop ends when a screen starts nothing, or starts an
 * intent with no component.
 */
package com.obrilia.weightfingerscannerprank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not part of the test run: launches Checker as the launcher would,
 * follows each activity that the app itself starts, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.obrilia.weightfingerscannerprank", Checker.class.getName());
        while (intent != null && intent.getComponent() != null) {
            // asSubclass fails at once if the started component is not an Activity.
            final Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Gives the screen two seconds for its answers from the network.
            final long shown = System.currentTimeMillis() + 2000;
            // Wait idles the main looper between polls, so network replies posted during these two
            // seconds are delivered before printing.
            Wait.until(() -> System.currentTimeMillis() > shown);
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "");
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        if (view instanceof RecyclerView) {
            // The count comes from the adapter, so rows not yet laid out are included; the list's
            // children then print one step further indented.
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " rows:");
            indent += "  ";
        } else if (view instanceof TextView && view.isShown()) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
