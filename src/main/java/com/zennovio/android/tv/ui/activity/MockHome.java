/*
 * Declares an empty public class with no fields or methods.
 */
package com.zennovio.android.tv.ui.activity;

public class MockHome {}
