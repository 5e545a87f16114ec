/*
 * Fills the user card from two observed view models: a RadioViewModel for the queue line, and a
 * UserViewModel for the banner, avatar, display name and remaining requests. The setters and the
 * onChange methods only OR bits into mDirtyFlags and request a rebind. executeBindings then swaps
 * the flags out under the lock and updates only the views whose masks match. Bits 0x1 and 0x2 mean
 * a whole view model was replaced or reported all properties changed; 0x4 to 0x100 stand for
 * single properties; and 0x200 is invalidateAll, which every mask includes.
 */
package com.quatevia.justradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.quatevia.justradio.BR;
import com.quatevia.justradio.R;
import com.quatevia.justradio.client.model.User;
import com.quatevia.justradio.viewmodel.BaseViewModel;
import com.quatevia.justradio.viewmodel.RadioViewModel;
import com.quatevia.justradio.viewmodel.UserViewModel;

public class UserCardBindingImpl extends UserCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so mapBindings finds every bound view without an id lookup, and
        // there are no included layouts.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    /**
     * Every bit set means bindings are pending until the constructor's invalidateAll replaces the
     * value with 0x200.
     */
    private long mDirtyFlags = -1L;

    public UserCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, which covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed objects, radioVm in slot 0 and userVm in slot 1; slot 3 of the
        // bindings array is the avatar.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x200 alone because every mask in executeBindings contains it, so this
                // one bit refreshes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only radioVm and userVm are accepted; other ids return false.
        if (BR.radioVm == variableId) {
            setRadioVm((RadioViewModel) variable);
        }
        else if (BR.userVm == variableId) {
            setUserVm((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRadioVm(@Nullable RadioViewModel RadioVm) {
        // Slot 0 must match the case in onFieldChange that routes changes to onChangeRadioVm.
        updateRegistration(0, RadioVm);
        this.mRadioVm = RadioVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.radioVm);
        super.requestRebind();
    }
    @Override
    public void setUserVm(@Nullable UserViewModel UserVm) {
        // Slot 1 routes this object's property changes to onChangeUserVm.
        updateRegistration(1, UserVm);
        this.mUserVm = UserVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRadioVm((RadioViewModel) object, fieldId);
            case 1 :
                return onChangeUserVm((UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRadioVm(RadioViewModel RadioVm, int fieldId) {
        // _all marks the whole radio model dirty with 0x1, which every radio mask includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.queueSize) {
            // queueSize (0x4) and queuePosition (0x8) only affect the queue text, through mask
            // 0x20d.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.queuePosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.inQueueByUser) {
            // radioVm.inQueueByUser
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unlisted properties return false and request no rebind.
        return false;
    }
    private boolean onChangeUserVm(UserViewModel UserVm, int fieldId) {
        // _all uses 0x2, which every userVm mask includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.bannerUrl) {
            // userVm.bannerUrl
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.avatarUrl) {
            // userVm.avatarUrl
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.user) {
            // userVm.user
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.requestsRemaining) {
            // userVm.requestsRemaining
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps any bits set by changes during this pass
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RadioViewModel radioVm = mRadioVm;
        UserViewModel userVm = mUserVm;
        // This stays false unless the banner URL is read, and it is only used under the same 0x222
        // mask that reads it.
        boolean userVmBannerUrlJavaLangObjectNull = false;
        String mboundView6AndroidStringQueueInfoMboundView6ResourcesGetString;
        boolean radioVmInQueueByUser;

        // 0x21d gathers every radio bit plus 0x200, so a user-only change such as avatarUrl (0x40)
        // skips this block entirely.
        if ((dirtyFlags & 0x21dL) != 0) {
            if ((dirtyFlags & 0x20dL) != 0) {
                int radioVmQueuePosition;
                int radioVmQueueSize;
                if (radioVm != null) {
                    radioVmQueuePosition = radioVm.getQueuePosition();
                    radioVmQueueSize = radioVm.getQueueSize();
                }
                else {
                    // Without a radio model, the queue text is still produced, with size and
                    // position both 0.
                    radioVmQueuePosition = 0;
                    radioVmQueueSize = 0;
                }
                // The arguments go into the queue_info string in the order size, then position.
                mboundView6AndroidStringQueueInfoMboundView6ResourcesGetString = mboundView6.getResources().getString(R.string.queue_info, radioVmQueueSize, radioVmQueuePosition);
            }
            else {
                mboundView6AndroidStringQueueInfoMboundView6ResourcesGetString = null;
            }
            // Read only when radioVm, inQueueByUser or full invalidation is marked; a null model
            // gives false, which hides the queue line.
            radioVmInQueueByUser = (dirtyFlags & 0x211L) != 0 && radioVm != null && radioVm.getInQueueByUser();
        }
        else {
            radioVmInQueueByUser = false;
            mboundView6AndroidStringQueueInfoMboundView6ResourcesGetString = null;
        }

        String userUserDisplayName;
        String userVmRequestsText;
        String userVmBannerUrl;
        String userVmAvatarUrl;
        if ((dirtyFlags & 0x3e2L) != 0) {
            if ((dirtyFlags & 0x282L) != 0) {
                // A null view model or null user leaves the display name null, which clears the
                // TextView.
                User user = (userVm != null) ? userVm.getUser() : null;
                userUserDisplayName = (user != null) ? user.getDisplayName() : null;
            }
            else {
                userUserDisplayName = null;
            }
            if ((dirtyFlags & 0x242L) != 0 && userVm != null) {
                userVmAvatarUrl = userVm.getAvatarUrl();
            }
            else {
                userVmAvatarUrl = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // A null view model gives 0, which is then used both to pick the plural form and
                // in the text itself.
                int userVmRequestsRemaining = (userVm != null) ? userVm.getRequestsRemaining() : 0;
                // The count also serves as the format arguments.
                userVmRequestsText = mboundView5.getResources().getQuantityString(R.plurals.user_requests, userVmRequestsRemaining, userVmRequestsRemaining, userVmRequestsRemaining, userVmRequestsRemaining);
            }
            else {
                userVmRequestsText = null;
            }
            if ((dirtyFlags & 0x222L) != 0) {
                userVmBannerUrl = (userVm != null) ? userVm.getBannerUrl() : null;
                // Only null hides the banner; an empty string still counts as present and makes
                // both banner views visible.
                userVmBannerUrlJavaLangObjectNull = (userVmBannerUrl) != (null);
            }
            else {
                userVmBannerUrl = null;
            }
        }
        else {
            userVmBannerUrl = null;
            userVmRequestsText = null;
            userVmAvatarUrl = null;
            userUserDisplayName = null;
        }

        if ((dirtyFlags & 0x222L) != 0) {
            // The image is loaded even when the URL is null; the two visibility calls that follow
            // decide whether the banner shows.
            BaseViewModel.loadImage(this.mboundView1, userVmBannerUrl);
            BaseViewModel.setVisibility(this.mboundView1, userVmBannerUrlJavaLangObjectNull);
            BaseViewModel.setVisibility(this.mboundView2, userVmBannerUrlJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, userUserDisplayName);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, userVmRequestsText);
        }
        // Text and visibility of the queue line use separate masks. Example: a change to
        // queuePosition (0x8) rebuilds only the text, while a change to inQueueByUser (0x10) only
        // toggles visibility.
        if ((dirtyFlags & 0x20dL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringQueueInfoMboundView6ResourcesGetString);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            BaseViewModel.setVisibility(this.mboundView6, radioVmInQueueByUser);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // The avatar reloads on avatarUrl (0x40), on a new or fully changed userVm (0x2), or
            // on full invalidation.
            BaseViewModel.loadImage(this.userAvatar, userVmAvatarUrl);
        }
    }
}
