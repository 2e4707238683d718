/*
 * Base for screen fragments. onCreateView inflates the layout from getLayoutId, binds its views
 * with ButterKnife and opens the preferences, all before the three init calls, so subclasses can
 * use bound fields and spUtils in each of them. onDestroyView releases the binding. The helpers
 * start other screens, pass a screen its data as a sticky String[] event, show short toasts and
 * turn a raw JsonElement reply into a bean with Gson.
 */
package com.bridador.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridador.base.R;
import com.bridador.base.http.HttpManager;
import com.google.gson.Gson;
import com.veldelia.ad.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates getLayoutId(), binds it, then runs initView, initListener and initData in that order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * One instance is shared by every subclass; HttpManager has no fields, so requests from
     * different fragments share no state through it.
     */
    protected static final HttpManager sHttpManager = new HttpManager();
    /**
     * Null until onCreateView runs, and replaced each time the view is created again.
     */
    protected SPUtils spUtils;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound before the init calls so the view fields are already set when initView runs.
        unbinder = ButterKnife.bind(this, view);
        spUtils = new SPUtils(getActivity());
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set in onCreateView, so this relies on the view having been created
        // first.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected void goTo(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    protected void goToFromBottom(Class<?> screen) {
        goTo(screen);
        // Called after startActivity so the animation applies to the screen just started; 0 means
        // the current screen gets no exit animation.
        getActivity().overridePendingTransition(R.anim.in_from_bottom, 0);
    }

    /**
     * The screen opened next takes these three strings as a sticky String[] event.
     */
    protected void postSticky(String title, String key, String type) {
        // Sticky, so the next screen can still read the event after it starts; a later post of
        // String[] replaces the one kept before it.
        EventBus.getDefault().postSticky(new String[]{title, key, type});
    }

    protected void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected <T> T gson(Object reply, Class<T> bean) {
        // For a JsonElement, toString gives its JSON text, which Gson maps onto the bean's fields
        // by name.
        return new Gson().fromJson(reply.toString(), bean);
    }
}
