package com.veldelia.ad.ui.system;

import com.veldelia.ad.ui.AppTextActivity;

/**
 * Search: it shows its name.
 */
public class AppSearchActivity extends AppTextActivity {
}
