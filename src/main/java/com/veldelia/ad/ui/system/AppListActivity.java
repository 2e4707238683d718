package com.veldelia.ad.ui.system;

import com.veldelia.ad.ui.AppTextActivity;

/**
 * A list of goods.
 */
public class AppListActivity extends AppTextActivity {
}
