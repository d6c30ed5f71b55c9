package com.ralrivex.works.leowidget;

import android.appwidget.AppWidgetProvider;

public class LeoWidgetProvider2x2 extends AppWidgetProvider {
}
