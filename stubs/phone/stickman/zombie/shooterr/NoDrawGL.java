// Stand-in for the phone's GL10: under Robolectric there is no GPU, so every call draws nothing
// and answers 0 or null; glGenTextures hands out new texture names.
package stickman.zombie.shooterr;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

class NoDrawGL {
    static int textureNames;

    static GL10 create() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> {
            if (method.getName().equals("glGenTextures")) {
                int[] names = (int[]) args[1];
                for (int i = 0; i < (int) args[0]; i++) {
                    names[(int) args[2] + i] = ++textureNames;
                }
            }
            return method.getReturnType() == int.class ? 0 : null;
        });
    }
}
