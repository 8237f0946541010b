package cn.com.minofen.store.ui.activity.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.minofen.store.R;
import cn.com.minofen.store.base.BaseActivity;
import cn.com.minofen.store.ui.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：启动时的第一屏，点最后一页进入登录或主页。
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected BaseActivity self() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Pages show in the order added; they are inflated with no parent and handed to the
        // adapter.
        List<View> pages = new ArrayList<View>();
        pages.add(View.inflate(this, R.layout.layout_guide_viewpager1, null));
        pages.add(View.inflate(this, R.layout.layout_guide_viewpager2, null));
        pages.add(View.inflate(this, R.layout.layout_guide_viewpager3, null));
        ((ViewPager) findViewById(R.id.guide_vp)).setAdapter(new GuidePagerAdapter(this, pages));
    }
}
