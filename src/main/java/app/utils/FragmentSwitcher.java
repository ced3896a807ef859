/*
 * Keeps one container of a host activity showing one fragment at a time. addFragment and
 * replaceFragment each commit a single transaction and leave the map and currentName untouched.
 * showFragment hides the fragment recorded as current, then shows the one tagged with the class
 * name or creates a new one. Each fragment it handles is recorded in the map under its class name.
 */
package app.utils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;

public class FragmentSwitcher {
    private final FragmentActivity host;
    private final int containerId;
    private final FragmentManager fragmentManager;
    /**
     * Filled only by showFragment, so getFragment finds nothing that was added or replaced by the
     * other methods.
     */
    private final HashMap<String, Fragment> fragments = new HashMap<>();
    /**
     * Null until the first showFragment call, so on that call nothing is hidden.
     */
    private String currentName;

    public FragmentSwitcher(FragmentActivity host, @IdRes int containerId) {
        this.host = host;
        this.containerId = containerId;
        this.fragmentManager = host.getSupportFragmentManager();
    }

    //普通添加
    public void addFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment);
        transaction.commit();
    }

    //替换添加
    public void replaceFragment(@NonNull Fragment fragment) {
        fragment = Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    @Nullable
    public Fragment getFragment(Class<? extends Fragment> fragmentClass) {
        return fragments.get(fragmentClass.getName());
    }

    // 显示Fragment
    public void showFragment(Class<? extends Fragment> fragmentClass) {
        String name = fragmentClass.getName();
        //如果有已激活的界面，隐藏它
        if (currentName != null) {
            // The map entry exists, since both branches below store the fragment before
            // currentName is set to its name.
            fragmentManager.beginTransaction().hide(fragments.get(currentName)).commit();
        }
        //找缓存
        Fragment target = fragmentManager.findFragmentByTag(name);
        //如果没有，就新建，把它加到 fragmentManager 中专门存 fragment 的一个数组里面
        if (target == null) {
            target = Fragment.instantiate(host, name);
            fragments.put(name, target);
            // Back-stacked under its class name, so a back press can undo this add.
            fragmentManager.beginTransaction().add(containerId, target, name).addToBackStack(name).commit();
        } else {
            // A fragment that the manager restored after recreation is not in the map yet.
            fragments.put(name, target);
            fragmentManager.beginTransaction().show(target).commit();
        }
        // Showing the same class twice hides it and then shows it again.
        currentName = name;
    }
}
