/*
 * Runs a one-time component lookup for each activity that registers it, with an integer index
 * fixed at construction choosing among eleven listed activity kinds and a fallback. When the
 * context becomes available, onContextAvailable casts the host to the base class for that index.
 * It then checks and sets that base class's public injected flag, fetches the host's generated
 * component and casts it to the matching generated-injector type. The injected flag lives on the
 * host and is the only shared state, so each activity passes the block at most once.
 */
package app.photoedit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.avatar.CreateAvatarActivity_GeneratedInjector;
import app.clothes.ui2.BaseAvatarActivity;
import app.avatarshare.MineDexActivity_GeneratedInjector;
import app.ui2.ComponentActivity2;
import app.challenge.ChallengeActivity_GeneratedInjector;
import app.challenge.ChallengeTopicActivity_GeneratedInjector;
import app.challenge.CutPhotoActivity_GeneratedInjector;
import app.challenge.HiltActivityBase;
import app.challenge.HiltActivityBaseTopic;
import app.challenge.HiltActivityBaseCutPhoto;
import app.challenge.HiltActivityBaseValidate;
import app.challenge.ValidateChallengeSelectImageActivity_GeneratedInjector;
import app.mainactivity.tasks.ManagedActivity;
import app.home.MainActivity_GeneratedInjector;
import app.photoshare.HiltWorkEditShareActivity;
import app.photoshare.WorkEditShareActivity_GeneratedInjector;
import app.photo.preview.WorkDetailBaseActivity;
import app.profile.WorkDetailActivity_GeneratedInjector;
import app.ui.pk.VotingActivityBase;
import app.ui.pk.BaseVotingActivity;
import app.voting.WorkEditVotingActivity_GeneratedInjector;
import app.voting.WorkVotingActivity_GeneratedInjector;

import mobi.elmerio.selvolix.activity.MainActivity;
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity;
import mobi.elmerio.selvolix.avatarshare.MineDexActivity;
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity;
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity;
import mobi.elmerio.selvolix.pk.challenge.ChallengeActivity;
import mobi.elmerio.selvolix.pk.challenge.ChallengeTopicActivity;
import mobi.elmerio.selvolix.pk.challenge.CutPhotoActivity;
import mobi.elmerio.selvolix.pk.challenge.ValidateChallengeSelectImageActivity;
import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity;
import mobi.elmerio.selvolix.pk.voting.WorkEditVotingActivity;
import mobi.elmerio.selvolix.pk.voting.WorkVotingActivity;

// Runs the one-time injection step of each Hilt activity once its context is available
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the switch branch: 0 through 10 pick a listed activity type, and any other value,
     * negative ones included, goes to the default branch; HiltInjectedActivity passes 0.
     */
    public final int index;
    /**
     * Held for the listener's lifetime and cast anew in the chosen branch, so its runtime class
     * must match the branch the index picks.
     */
    public final ComponentActivity2 host;
    public ActivityInjector(ComponentActivity2 activity, int i) {
        this.index = i;
        this.host = activity;
    }

    /**
     * The context argument is ignored by every branch; all work goes through the stored host, and
     * each branch ends in its own return so nothing falls through.
     */
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.index) {
            case 0: {
                // HiltInjectedActivity's constructor registers this listener with index 0, so this
                // cast matches that registration; any other host type throws ClassCastException
                // here.
                HiltInjectedActivity hiltActivity = (HiltInjectedActivity) host;
                // The check keeps the lookup to one run per activity even if the listener is
                // invoked again.
                if (!hiltActivity.injected) {
                    // The flag is set before the component is fetched, so if generatedComponent or
                    // either cast throws, the flag stays true and a later call skips the block
                    // rather than retrying.
                    hiltActivity.injected = true;
                    // On a HiltInjectedActivity the first generatedComponent call builds the
                    // ActivityComponentManager lazily, so this line can be where that manager is
                    // created.
                    PhotoEditActivity_GeneratedInjector generatedInjector = (PhotoEditActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    // Throws ClassCastException for a HiltInjectedActivity that is not a
                    // PhotoEditActivity, after the flag has already been set.
                    PhotoEditActivity activity = (PhotoEditActivity) hiltActivity;
                    // Has no effect beyond throwing NullPointerException when the component is
                    // null; the returned Class is discarded.
                    generatedInjector.getClass();
                }
                return;
            }
            case 1: {
                // The cast requires the host to be BaseAvatarActivity.
                BaseAvatarActivity hiltActivity = (BaseAvatarActivity) host;
                // Index 8 casts to the same BaseAvatarActivity, so the base class does not decide
                // the injector type; the index alone decides whether the component must be a
                // CreateAvatar or a MineDex injector.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    // A BaseAvatarActivity whose component is not a
                    // CreateAvatarActivity_GeneratedInjector fails here with ClassCastException,
                    // with the flag already true.
                    CreateAvatarActivity_GeneratedInjector generatedInjector = (CreateAvatarActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    CreateAvatarActivity activity = (CreateAvatarActivity) hiltActivity;
                    generatedInjector.getClass();
                }
                return;
            }
            case 2: {
                // Index 2 expects a HiltWorkEditShareActivity and follows the index 0 order: flag,
                // component cast to the WorkEditShare injector, then the host cast to
                // WorkEditShareActivity.
                HiltWorkEditShareActivity hiltActivity = (HiltWorkEditShareActivity) host;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    WorkEditShareActivity_GeneratedInjector generatedInjector = (WorkEditShareActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    WorkEditShareActivity activity = (WorkEditShareActivity) hiltActivity;
                    generatedInjector.getClass();
                }
                return;
            }
            case 3: {
                // The cast requires the host to be HiltActivityBase.
                HiltActivityBase hiltActivity = (HiltActivityBase) host;
                // Cases 3 to 6 repeat the index 0 sequence with the challenge screens' own base
                // classes and injector types; only the types differ.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ChallengeActivity_GeneratedInjector generatedInjector = (ChallengeActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    ChallengeActivity activity = (ChallengeActivity) hiltActivity;
                    generatedInjector.getClass();
                }
                return;
            }
            case 4: {
                // The cast requires the host to be HiltActivityBaseTopic.
                HiltActivityBaseTopic hiltActivity = (HiltActivityBaseTopic) host;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ChallengeTopicActivity_GeneratedInjector generatedInjector = (ChallengeTopicActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    ChallengeTopicActivity activity = (ChallengeTopicActivity) hiltActivity;
                    generatedInjector.getClass();
                }
                return;
            }
            case 5: {
                // The cast requires the host to be HiltActivityBaseCutPhoto.
                HiltActivityBaseCutPhoto hiltActivity = (HiltActivityBaseCutPhoto) host;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    CutPhotoActivity_GeneratedInjector generatedInjector = (CutPhotoActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    CutPhotoActivity activity = (CutPhotoActivity) hiltActivity;
                    generatedInjector.getClass();
                }
                return;
            }
            case 6: {
                // The cast requires the host to be HiltActivityBaseValidate.
                HiltActivityBaseValidate hiltActivity = (HiltActivityBaseValidate) host;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ValidateChallengeSelectImageActivity_GeneratedInjector generatedInjector = (ValidateChallengeSelectImageActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    ValidateChallengeSelectImageActivity activity = (ValidateChallengeSelectImageActivity) hiltActivity;
                    generatedInjector.getClass();
                }
                return;
            }
            case 7: {
                // The cast requires the host to be WorkDetailBaseActivity.
                WorkDetailBaseActivity hiltActivity = (WorkDetailBaseActivity) host;
                // The host must pass two casts, WorkDetailBaseActivity for the flag and
                // WorkDetailActivity at the end, and the component must be a
                // WorkDetailActivity_GeneratedInjector.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    WorkDetailActivity_GeneratedInjector generatedInjector = (WorkDetailActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    WorkDetailActivity activity = (WorkDetailActivity) hiltActivity;
                    generatedInjector.getClass();
                }
                return;
            }
            case 8: {
                // The cast requires the host to be BaseAvatarActivity.
                BaseAvatarActivity hiltActivity = (BaseAvatarActivity) host;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    MineDexActivity_GeneratedInjector generatedInjector = (MineDexActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    MineDexActivity activity = (MineDexActivity) hiltActivity;
                    generatedInjector.getClass();
                }
                return;
            }
            case 9: {
                // The cast requires the host to be VotingActivityBase.
                VotingActivityBase hiltActivity = (VotingActivityBase) host;
                // Index 9 names VotingActivityBase and index 10 names BaseVotingActivity, two
                // different imported types, so swapping the indexes changes which cast the host
                // must pass.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    WorkEditVotingActivity_GeneratedInjector generatedInjector = (WorkEditVotingActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    WorkEditVotingActivity activity = (WorkEditVotingActivity) hiltActivity;
                    generatedInjector.getClass();
                }
                return;
            }
            case 10: {
                // The cast requires the host to be BaseVotingActivity.
                BaseVotingActivity hiltActivity = (BaseVotingActivity) host;
                // Flag first, then the WorkVoting injector and WorkVotingActivity casts, so a
                // mismatched host leaves the flag true after the exception.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    WorkVotingActivity_GeneratedInjector generatedInjector = (WorkVotingActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    WorkVotingActivity activity = (WorkVotingActivity) hiltActivity;
                    generatedInjector.getClass();
                }
                return;
            }
            // The fallback for every unlisted index, so a wrong index reaches here and fails on
            // the cast unless the host is ManagedActivity.
            default: {
                ManagedActivity hiltActivity = (ManagedActivity) host;
                // Here the flag comes from ManagedActivity while the final cast demands
                // MainActivity and the component must be a MainActivity_GeneratedInjector.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    MainActivity_GeneratedInjector generatedInjector = (MainActivity_GeneratedInjector) hiltActivity.generatedComponent();
                    MainActivity activity = (MainActivity) hiltActivity;
                    generatedInjector.getClass();
                }
                return;
            }
        }
    }
}
