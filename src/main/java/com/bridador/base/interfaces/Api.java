package com.bridador.base.interfaces;

/**
 * Item taps that the adapters hand on to their screen.
 */
public interface Api {

    interface OnAppItemWithTypeClickListener {
        void onAppItemClick(int position, String type);
    }

    interface OnAppItemClickListener {
        void onAppItemClick(int position);
    }
}
