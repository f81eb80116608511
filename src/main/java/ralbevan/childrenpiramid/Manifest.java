/*
 * Exposes one permission name as a string constant inside a nested permission class.
 */
package ralbevan.childrenpiramid;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="example.childrenpiramid.permission.C2D_MESSAGE";
    }
}
