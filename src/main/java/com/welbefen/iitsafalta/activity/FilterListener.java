package com.welbefen.iitsafalta.activity;

import adapter.ItemClickListener;

/**
 * The live-class list's row listener: ZoomLiveClassesAdapter's row taps call it with the row.
 */
public interface FilterListener extends ItemClickListener {
}
