/*
 * Keeps one bitmask of pending work, mDirtyFlags. Setters and change callbacks from the observed
 * view models set bits in it under the object's lock, then request a rebind. executeBindings takes
 * and clears the mask in one step and pushes into the nested bindings only what each bit covers.
 * It then runs the nested bindings' own pending work. Bit 0x10 is the full-refresh bit, so
 * invalidateAll sets only that bit and still refreshes every target.
 */
package com.quatevia.justradio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatevia.justradio.BR;
import com.quatevia.justradio.R;
import com.quatevia.justradio.viewmodel.BaseViewModel;
import com.quatevia.justradio.viewmodel.RadioViewModel;
import com.quatevia.justradio.viewmodel.SongListViewModel;
import com.quatevia.justradio.viewmodel.UserViewModel;

/**
 * Passes radioVm and userVm on to the user card, and vm with the search hint to the songs list;
 * the card shows only while userVm holds a user.
 */
public class FragmentSongsBindingImpl extends FragmentSongsBinding {

    /**
     * sIncludes describes three slots: slot 0 is the root LinearLayout, and its two includes put
     * user_card in slot 1 and songs_list in slot 2. The constructor casts bindings[1] and
     * bindings[2] to match.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"user_card", "songs_list"},
            new int[] {1, 2},
            new int[] {R.layout.user_card,
                R.layout.songs_list});
        // No child view needs an id lookup, so there is no id-to-slot table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSongsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 3 entries, following sIncludes,
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSongsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observables: vm as field 0, userVm as field 1 and radioVm as field 2.
        super(bindingComponent, root, 3
            , (SongsListBinding) bindings[2]
            , (UserCardBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.songsList);
        setContainedBinding(this.userCard);
        setRootTag(root);
        // The first pass pushes every value, including the search hint, to both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not or-ed, because 0x10 alone is enough: every mask in
                // executeBindings includes it. For example, 0x10 & 0x11, 0x10 & 0x12 and 0x10 &
                // 0x1a are all non-zero.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, because executeBindingsOn only runs work that they
        // already have pending.
        userCard.invalidateAll();
        songsList.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either include still has work, checking them in that order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userCard.hasPendingBindings()) {
            return true;
        }
        if (songsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends the BR id to the matching typed setter. An unknown id returns false so the caller
     * knows the value was not taken, and a value of the wrong type fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((SongListViewModel) variable);
        }
        else if (BR.userVm == variableId) {
            setUserVm((UserViewModel) variable);
        }
        else if (BR.radioVm == variableId) {
            setRadioVm((RadioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SongListViewModel Vm) {
        // updateRegistration moves the slot-0 observer to the new vm. Its later notifications then
        // arrive in onFieldChange as localFieldId 0, and a null vm leaves the slot unobserved.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setUserVm(@Nullable UserViewModel UserVm) {
        // Slot 1 is also the only slot that reacts to a single property, BR.user, which sets bit
        // 0x8.
        updateRegistration(1, UserVm);
        this.mUserVm = UserVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userVm);
        super.requestRebind();
    }
    @Override
    public void setRadioVm(@Nullable RadioViewModel RadioVm) {
        updateRegistration(2, RadioVm);
        this.mRadioVm = RadioVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.radioVm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userCard.setLifecycleOwner(lifecycleOwner);
        songsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when it marked something dirty. For vm and radioVm only a whole-object
        // notification (BR._all) counts, and their single-property changes return false.
        switch (localFieldId) {
            case 0 :
                return fieldId == BR._all && markDirty(0x1L);
            case 1 :
                // userVm.user decides whether the card shows.
                return (fieldId == BR._all && markDirty(0x2L)) || (fieldId == BR.user && markDirty(0x8L));
            case 2 :
                return fieldId == BR._all && markDirty(0x4L);
        }
        return false;
    }
    /**
     * Always returns true so that it can sit at the end of the && chains in onFieldChange.
     */
    private boolean markDirty(long flag) {
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SongListViewModel vm = mVm;
        UserViewModel userVm = mUserVm;
        RadioViewModel radioVm = mRadioVm;

        // 0x11 is vm's bit plus the refresh bit. For example, after only setVm the mask is 0x1, so
        // this step and the visibility step (0x1 & 0x1a is 0) run differently: only this one
        // fires.
        if ((dirtyFlags & 0x11L) != 0) {
            this.songsList.setVm(vm);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The hint depends on no variable, so only the refresh bit 0x10 pushes it.
            this.songsList.setSearchHint(getRoot().getResources().getString(R.string.search_hint));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.userCard.setUserVm(userVm);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.userCard.setRadioVm(radioVm);
        }
        // 0x1a is 0x10 | 0x8 | 0x2, so visibility is recomputed on a full refresh, when userVm is
        // replaced, or when its user changes. A null userVm or a null user gives GONE.
        if ((dirtyFlags & 0x1aL) != 0) {
            BaseViewModel.setVisibility(this.userCard.getRoot(), userVm != null && userVm.getUser() != null);
        }
        // Runs the includes' pending bindings now, after their variables were set above.
        executeBindingsOn(userCard);
        executeBindingsOn(songsList);
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): userVm
        flag 2 (0x4L): radioVm
        flag 3 (0x8L): userVm.user
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
