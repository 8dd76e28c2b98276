/*
 * Connects WalkChallengeActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view under a root view, assigns it to the matching activity
 * field, and gives every clickable id a debouncing listener that forwards to OnClick. Clickable
 * views are also kept in private fields so that unbind can remove their listeners. unbind then
 * nulls the activity's fields, and a second call throws.
 */
package com.weldeza.exercise.interfaces.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class WalkChallengeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a repeated unbind be detected.
     */
    private WalkChallengeActivity target;

    /**
     * These views are kept only so that unbind can clear their listeners. Several have no matching
     * activity field.
     */
    private View viewChallenge3000Tv;
    private View viewChallenge8000Tv;
    private View viewWalkImmediateChallengesBtn;
    private View viewMyChallengeTv;
    private View viewTitleLayoutBack;
    private View viewWalkClose;
    private View viewWalkDescription;

    public WalkChallengeActivity_ViewBinding(WalkChallengeActivity target) {
        // The window's decor view is the root of the whole layout, so every id in the activity's
        // content can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If a view is missing or of the wrong type, findRequiredView and castView throw, and the
     * description string names the field or method in the message.
     */
    public WalkChallengeActivity_ViewBinding(final WalkChallengeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.challenge_3000_tv, "field 'mChalleng3000' and method 'OnClick'");
        target.mChalleng3000 = Utils.castView(view, R.id.challenge_3000_tv, "field 'mChalleng3000'", TextView.class);
        viewChallenge3000Tv = view;
        // The butterknife debouncing listener drops rapid repeat clicks before they reach OnClick,
        // so a quick double tap on apply does not reach it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.challenge_8000_tv, "field 'mChalleng8000' and method 'OnClick'");
        target.mChalleng8000 = Utils.castView(view, R.id.challenge_8000_tv, "field 'mChalleng8000'", TextView.class);
        viewChallenge8000Tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.mWalkBanner = Utils.findRequiredViewAsType(source, R.id.walk_banner, "field 'mWalkBanner'", ImageView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.walk_banner_layout, "field 'relativeLayout'", RelativeLayout.class);
        target.mGoldNumber = Utils.findRequiredViewAsType(source, R.id.my_challenge_gold_number, "field 'mGoldNumber'", TextView.class);
        target.my_challenge_gold = Utils.findRequiredViewAsType(source, R.id.my_challenge_gold, "field 'my_challenge_gold'", TextView.class);
        target.mApplyPersonNumber = Utils.findRequiredViewAsType(source, R.id.apply_person_number, "field 'mApplyPersonNumber'", TextView.class);
        target.mCountDown1 = Utils.findRequiredViewAsType(source, R.id.count_down_1, "field 'mCountDown1'", TextView.class);
        target.mCountDown2 = Utils.findRequiredViewAsType(source, R.id.count_down_2, "field 'mCountDown2'", TextView.class);
        // The apply button needs both a field, for visibility and text changes, and a listener.
        view = Utils.findRequiredView(source, R.id.walk_immediate_challenges_btn, "field 'walk_immediate_challenges_btn' and method 'OnClick'");
        target.walk_immediate_challenges_btn = Utils.castView(view, R.id.walk_immediate_challenges_btn, "field 'walk_immediate_challenges_btn'", TextView.class);
        viewWalkImmediateChallengesBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_challenge_tv, "field 'my_challenge_tv' and method 'OnClick'");
        target.my_challenge_tv = Utils.castView(view, R.id.my_challenge_tv, "field 'my_challenge_tv'", ImageView.class);
        viewMyChallengeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
        // Back, close and description have click handlers but no field in the activity, so only
        // the view for the listener is kept.
        view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
        viewTitleLayoutBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.walk_close, "method 'OnClick'");
        viewWalkClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.walk_description, "method 'OnClick'");
        viewWalkDescription = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalkChallengeActivity target = this.target;
        // Bindings can be cleared only once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields marks the binding as used, even if a later
        // step fails.
        this.target = null;

        // Nulling the fields stops the activity from keeping views alive. Activity code that runs
        // after unbind would then see null views.
        target.mChalleng3000 = null;
        target.mChalleng8000 = null;
        target.mWalkBanner = null;
        target.relativeLayout = null;
        target.mGoldNumber = null;
        target.my_challenge_gold = null;
        target.mApplyPersonNumber = null;
        target.mCountDown1 = null;
        target.mCountDown2 = null;
        target.walk_immediate_challenges_btn = null;
        target.my_challenge_tv = null;
        target.mExpressContainer = null;

        // Detaching each listener drops the anonymous listener's reference to target, and each
        // stored view is then released.
        viewChallenge3000Tv.setOnClickListener(null);
        viewChallenge3000Tv = null;
        viewChallenge8000Tv.setOnClickListener(null);
        viewChallenge8000Tv = null;
        viewWalkImmediateChallengesBtn.setOnClickListener(null);
        viewWalkImmediateChallengesBtn = null;
        viewMyChallengeTv.setOnClickListener(null);
        viewMyChallengeTv = null;
        viewTitleLayoutBack.setOnClickListener(null);
        viewTitleLayoutBack = null;
        viewWalkClose.setOnClickListener(null);
        viewWalkClose = null;
        viewWalkDescription.setOnClickListener(null);
        viewWalkDescription = null;
    }
}
