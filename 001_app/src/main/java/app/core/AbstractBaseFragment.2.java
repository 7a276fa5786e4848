package app.core;

/**
 * Empty body; every member comes from BaseModel unchanged.
 */
public abstract class AbstractBaseFragment extends BaseModel {
}
