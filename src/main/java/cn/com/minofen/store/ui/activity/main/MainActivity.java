/*
 * Hosts four tab fragments under a radio group and swaps them in one container. Each check change
 * hides the visible fragment, then shows or adds the chosen one, tagged with its class name. On
 * creation, restored looks fragments up by that same tag, so after the system recreates the
 * activity the existing instances are reused instead of having new ones stacked on top. The home
 * tab is selected at start by calling onCheckedChanged directly.
 */
package cn.com.minofen.store.ui.activity.main;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.base.BaseFragment;
import cn.com.minofen.store.ui.activity.fragment.BusinessFragment;
import cn.com.minofen.store.ui.activity.fragment.CenterFragment;
import cn.com.minofen.store.ui.activity.fragment.FindFragment;
import cn.com.minofen.store.ui.activity.fragment.HomeFragment;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    private Context context;
    private RadioGroup radioGroup;
    private HomeFragment homeFragment;
    private BusinessFragment businessFragment;
    private FindFragment findFragment;
    private CenterFragment centerFragment;

    /**
     * The fragment last shown; null until the first onCheckedChanged call.
     */
    private BaseFragment currentFragment;

    private FragmentManager fragmentManager;
    private NotificationManager notificationManager;
    private Notification notification;

    @Override
    protected BaseActivity self() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        initViews();
    }

    private void initViews() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        radioGroup = (RadioGroup) findViewById(R.id.rgp_option);

        fragmentManager = getFragmentManager();
        homeFragment = (HomeFragment) restored(new HomeFragment());
        businessFragment = (BusinessFragment) restored(new BusinessFragment());
        findFragment = (FindFragment) restored(new FindFragment());
        centerFragment = (CenterFragment) restored(new CenterFragment());

        radioGroup.setOnCheckedChangeListener(this);
        // Called by hand to show the home tab at start, because setting the listener does not fire
        // it.
        onCheckedChanged(radioGroup, R.id.rgb_home);

    }

    /**
     * A recreated screen takes the tab the fragment manager restored under its class name.
     */
    private BaseFragment restored(BaseFragment fresh) {
        // The tag must match the one given to add in onCheckedChanged, or restored copies are
        // never found.
        BaseFragment old = (BaseFragment) fragmentManager.findFragmentByTag(fresh.getClass().getName());
        return old != null ? old : fresh;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only a visible current fragment is hidden; on the first call there is none.
        if (currentFragment != null && !currentFragment.isHidden()) {
            transaction.hide(currentFragment);
        }
        // An id outside these four cases leaves currentFragment unchanged, so the previous tab is
        // hidden and shown again.
        switch (checkedId) {
            case R.id.rgb_home:
                currentFragment = homeFragment;
                break;
            case R.id.rgb_contacts:
                currentFragment = businessFragment;
                break;
            case R.id.rgb_find:
                currentFragment = findFragment;
                break;
            case R.id.rgb_center:
                currentFragment = centerFragment;
                break;
        }
        if (currentFragment.isAdded()) {
            transaction.show(currentFragment);
        } else {
            transaction.add(R.id.fl_main_context, currentFragment, currentFragment.getClass().getName());
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, at the cost that such a change can be dropped when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to homeFragment, and super is not called.
        homeFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
