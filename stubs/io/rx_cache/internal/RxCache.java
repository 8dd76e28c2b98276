// Stand-in for the RxCache library (RxJava 1 line, package io.rx_cache; not served): only
// what HttpData uses, new RxCache.Builder().persistence(File).using(Class). No caching is done:
// using() returns a proxy of the providers interface, whose methods (there are none in
// CacheProviders) throw UnsupportedOperationException.
package io.rx_cache.internal;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class RxCache {

    private final File cacheDirectory;

    private RxCache(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public <T> T using(final Class<T> classProviders) {
        Object proxy = Proxy.newProxyInstance(classProviders.getClassLoader(),
                new Class<?>[]{classProviders}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getDeclaringClass() == Object.class) {
                            if ("equals".equals(method.getName())) {
                                return proxy == args[0];
                            }
                            if ("hashCode".equals(method.getName())) {
                                return System.identityHashCode(proxy);
                            }
                            return classProviders.getName() + " cache in " + cacheDirectory;
                        }
                        // Real RxCache answers provider methods with cached data; this stub throws
                        // for every one.
                        throw new UnsupportedOperationException(method.getName());
                    }
                });
        return classProviders.cast(proxy);
    }

    public static final class Builder {

        public RxCache persistence(File cacheDirectory) {
            return new RxCache(cacheDirectory);
        }
    }
}
