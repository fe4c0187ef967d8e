package com.learn.futuresLearn.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.utils.ToastUtil;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every fragment. It inflates getLayoutId(), binds ButterKnife, fills @InjectPresenter
 * fields and tells the subclass when it is shown to or hidden from the user.
 *
 * Order of the hooks: initViews each time the view is created, initOnce after the first initViews
 * only. When the fragment becomes visible to the user: onLazyLoad (first time only), then onVisible
 * and onFragmentResume. When it stops being visible: onFragmentPause.
 *
 * "Visible" means resumed, not hidden, user visible hint set and the parent fragment (if any)
 * visible too. This covers a ViewPager with either FragmentPagerAdapter behaviour (user visible
 * hint, or only the current page resumed) and fragments shown directly or by show/hide.
 */
public abstract class BaseFragment extends RxFragment implements IBaseView {

    private Unbinder unbinder;
    private List<BasePresenter> presenters;

    private boolean initOnceDone = false;
    private boolean lazyLoaded = false;
    private boolean fragmentResumed = false;
    private boolean visibleToUser = false;

    protected abstract int getLayoutId();

    /**
     * Runs after the views are bound, each time the view is created.
     */
    protected abstract void initViews(@Nullable Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectPresenters();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        if (!initOnceDone) {
            initOnceDone = true;
            initOnce();
        }
    }

    /**
     * Same rules as BaseActivity: only fields declared on the concrete class are filled, the type
     * must be a concrete BasePresenter with a public no-argument constructor.
     */
    private void injectPresenters() {
        presenters = new ArrayList<>();
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            InjectPresenter injectPresenter = field.getAnnotation(InjectPresenter.class);
            if (injectPresenter != null) {
                try {
                    Class<? extends BasePresenter> clazz = (Class<? extends BasePresenter>) field.getType();
                    BasePresenter presenter = clazz.newInstance();
                    presenter.attachView(this);
                    presenter.bindLifecycle(bindToLifecycle());
                    field.setAccessible(true);
                    field.set(this, presenter);
                    presenters.add(presenter);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (java.lang.InstantiationException e) {
                    // Fully qualified: Fragment has a nested class of the same simple name.
                    e.printStackTrace();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    throw new RuntimeException("SubClass must extends Class:BasePresenter");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentResumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentResumed = false;
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.detachView();
            }
            presenters.clear();
            presenters = null;
        }
    }

    /**
     * True while the fragment is shown to the user.
     */
    private boolean computeVisible() {
        if (!fragmentResumed || getView() == null || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof BaseFragment) {
            return ((BaseFragment) parent).visibleToUser;
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    /**
     * Calls the hooks when the visible state changed, then lets child fragments check theirs,
     * since a parent hidden or paged away hides its children too.
     */
    private void updateVisibility() {
        boolean visible = computeVisible();
        if (visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        if (visible) {
            if (!lazyLoaded) {
                lazyLoaded = true;
                onLazyLoad();
            }
            onVisible();
            onFragmentResume();
        } else {
            onFragmentPause();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment) {
                    ((BaseFragment) child).updateVisibility();
                }
            }
        }
    }

    /**
     * Runs once, after initViews, the first time the view is created.
     */
    protected void initOnce() {
    }

    /**
     * Runs once, the first time the fragment is shown to the user.
     */
    protected void onLazyLoad() {
    }

    /**
     * Runs each time the fragment becomes visible to the user, before onFragmentResume.
     */
    protected void onVisible() {
    }

    /**
     * Runs each time the fragment becomes visible to the user.
     */
    protected void onFragmentResume() {
    }

    /**
     * Runs each time the fragment stops being visible to the user.
     */
    protected void onFragmentPause() {
    }

    /**
     * Same conventions as BaseActivity.jumpTo: the bundle goes under the extra "bundle"; a
     * requestCode of -1 is a plain start, any other value starts for a result delivered to this
     * fragment's onActivityResult.
     */
    public void launchActivity(Class<? extends Activity> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), activity);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        if (requestCode == -1) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The loading dialog belongs to the host; nothing is shown when the host is no BaseActivity.
     */
    @Override
    public void showLoading(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(message);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    /**
     * The host's BaseActivity.setupRecyclerView: type 0 gives a linear list (spanCount ignored), any
     * other value a grid with spanCount columns. Every fragment that calls it lives in a BaseActivity.
     */
    public void initRecyclerView(int type, int spanCount, int orientation, RecyclerView recyclerView) {
        ((BaseActivity) requireActivity()).setupRecyclerView(type, spanCount, orientation, recyclerView);
    }
}
