/*
 * Adds fragment helpers on top of BaseLibraryActivity's fragment manager. Its add and replace
 * methods tag each fragment with its class name. The switch method keeps one visible fragment in
 * mCurrentFragment, hiding the old one and adding or showing the new one.
 */
package com.belvelio.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.yanxing.baselibrary.base.BaseLibraryActivity;

import java.util.List;

public abstract class BaseActivity extends BaseLibraryActivity {

    /**
     * Holds the fragment that switchFragment last made visible; it is null until the first switch.
     */
    protected Fragment mCurrentFragment;

    protected void replace(Fragment fragment, int id){
        // Uses the class's toString as the tag, so two instances of one class share a tag.
        String name = fragment.getClass().toString();
        mFragmentManager.beginTransaction().replace(id,fragment,name).commitAllowingStateLoss();
    }

    protected void add(Fragment fragment, int id){
        String name = fragment.getClass().toString();
        mFragmentManager.beginTransaction().add(id,fragment,name).commitAllowingStateLoss();

    }


    /**
     * Switching to the current fragment does nothing. commit() throws if called after the
     * activity's state is saved, unlike the helpers here that allow state loss.
     */
    protected void switchFragment( Fragment to, int ViewId){

        if(mCurrentFragment != to){

            FragmentTransaction transaction = mFragmentManager.beginTransaction();

            if(mCurrentFragment != null){
                transaction.hide(mCurrentFragment);
            }

            if(!to.isAdded()){
                transaction.add(ViewId,to);
            }else{//已经添加进来了
                transaction.show(to);
            }

            mCurrentFragment = to;

            transaction.commit();

        }
    }


    protected void removeAll(){
        // Removes each fragment in its own transaction. It does not reset mCurrentFragment.
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        if(fragmentList!=null){
            for(int i = 0;i<fragmentList.size();i++){
                if(fragmentList.get(i)!=null){
                    mFragmentManager.beginTransaction().remove(fragmentList.get(i)).commitAllowingStateLoss();
                }
            }
        }
    }

}
