// Stand-in for pub.devrel.easypermissions.AfterPermissionGranted (EasyPermissions library):
// marks a no-argument method that EasyPermissions runs once every permission of its request
// code is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {

    /** 请求码 */
    int value();
}
