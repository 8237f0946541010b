/*
 * Base fragment that inflates the layout from getLayoutId, keeps its root for findView lookups and
 * takes the application from the host activity.
 */
package cn.com.minofen.store.base;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("NewApi")
public abstract class BaseFragment extends Fragment {
    protected BaseApplication app;
    private View rootView;

    /**
     * 指定Fragment的layout
     */
    protected abstract int getLayoutId();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent leaves the root's XML layout params unapplied.
        rootView = inflater.inflate(getLayoutId(), null);

        initApplication();

        return rootView;
    }

    /**
     * 初始化Application
     */
    protected void initApplication() {
        app = (BaseApplication) getActivity().getApplication();
    }

    /**
     * 根据ID返回控件，如果不存在的则返回null
     */
    protected View findView(int id) {
        // Returns null until onCreateView has run.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

}
