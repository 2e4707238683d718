package com.veldelia.ad.ui.home;

import com.veldelia.ad.ui.AppTextActivity;

/**
 * The brand hall.
 */
public class AppHomeBrandActivity extends AppTextActivity {
}
