package com.veldelia.ad.ui.system;

import com.veldelia.ad.ui.AppTextActivity;

/**
 * Sign-in, which is not rebuilt here: it shows its name.
 */
public class AppLoginActivity extends AppTextActivity {
}
