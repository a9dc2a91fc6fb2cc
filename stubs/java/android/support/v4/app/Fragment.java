package android.support.v4.app;

/**
 * Stand-in for the old support-library Fragment. Nothing in the project uses it: ARouter's
 * annotation processor (arouter-compiler 1.5.2) looks this type up for every @Route and fails
 * when it is absent from the class path.
 */
public class Fragment {
}
