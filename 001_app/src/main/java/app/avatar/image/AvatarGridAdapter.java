package app.avatar.image;

// The injector for LinkRewardFragment that Hilt's code generator writes; BaseHiltFragment casts its
// generated component to it.
public interface AvatarGridAdapter {
}
