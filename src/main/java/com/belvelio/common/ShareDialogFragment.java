/*
 * Shows a bottom-anchored, full-width dialog offering share targets for a text passed in through
 * fragment arguments. The fragment adds itself to a transaction under a fixed tag and commits
 * while allowing state loss. Each share button starts an activity and then calls cancel(), which
 * removes the fragment it finds under that same tag. ButterKnife binds the buttons in
 * onCreateView, and the binding is released in onDestroyView.
 */
package com.belvelio.common;

import com.obtafen.library.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obtafen.activity.message.ContactsSelectActivity;
import com.obtafen.activity.message.PublishDiscoverActivity;

public class ShareDialogFragment extends DialogFragment {
    /**
     * The class name serves as the fragment tag. show(FragmentManager) and cancel() both rely on
     * this same value to find the fragment.
     */
    private String TAG = getClass().getName();
    private Unbinder unbinder;
    private String mShareTxt;
    private String mShareType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE , R.style.DialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState) {
        // The layout is inflated into the dialog's container. The window settings below only apply
        // once the dialog exists, which onCreateView guarantees.
        View                    view  = inflater.inflate(R.layout.dialog_share , container);
        unbinder = ButterKnife.bind(this , view);
        // Taps outside the dialog do not close it, so it is dismissed only through the buttons or
        // the system back action.
        getDialog().setCanceledOnTouchOutside(false);
        Window              window = getDialog().getWindow();
        WindowManager.LayoutParams lp     = window.getAttributes();
        // Bottom gravity and MATCH_PARENT width make the dialog a full-width sheet at the bottom
        // of the screen.
        lp.gravity = Gravity.BOTTOM;
        //此处可以设置dialog显示的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Without arguments both fields stay null. The SMS body then ends in "null", and the
        // contacts screen receives a null content extra.
        Bundle args = getArguments();
        if (args != null) {
            mShareTxt = args.getString("shareTxt");
            mShareType = args.getString("shareType");
        }
        return view;
    }

    public int show(FragmentManager fmt){
       // Delegates to the override below with TAG, so cancel() can later find this fragment.
       return show(fmt.beginTransaction() ,TAG );
    }

    @Override
    public int show(FragmentTransaction fmt , String tag) {
        fmt.add(this , tag);
        // Allowing state loss lets the dialog be shown even after the host has saved its state, at
        // the cost of that transaction not being restored.
        return fmt.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Unbinder is set in onCreateView, so this assumes a view was created.
        unbinder.unbind();
    }

    @OnClick({R.id.share_friend, R.id.share_message, R.id.share_moodment, R.id.cancel})
    public void onViewClicked(View view) {
        // The intent is created for the contacts screen first. The publish case reuses it with a
        // new class and no extras.
        Intent intent = new Intent(getActivity() , ContactsSelectActivity.class);
        switch (view.getId()) {
            case R.id.share_friend:
                intent.putExtra("share", true);
                intent.putExtra("content", mShareTxt);
                startActivity(intent);
                cancel();
                break;
            case R.id.share_moodment:
                // Switching the class drops the contacts target, and no share text is attached for
                // this case.
                intent.setClass(getActivity(), PublishDiscoverActivity.class);
                startActivity(intent);
                cancel();
                break;
            case R.id.share_message:
                // The "smsto:" URI with ACTION_SENDTO opens an SMS composer with no recipient. The
                // body is a string resource followed by the share text.
                Uri uri = Uri.parse("smsto:");
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                sendIntent.putExtra("sms_body", getString(R.string.int_reg_hand) + mShareTxt);
                startActivity(sendIntent);
                cancel();
                break;
            case R.id.cancel:
                cancel();
                break;
        }
    }

    /**
     * Looks the fragment up by TAG and removes it synchronously. If it was added under another
     * tag, nothing is removed.
     */
    public void cancel() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment fragment = getFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            ft.remove(fragment).commitNowAllowingStateLoss();
        }
    }
}
