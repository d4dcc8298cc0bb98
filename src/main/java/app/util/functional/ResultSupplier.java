package app.util.functional;

import reactive.Single;

// 提供一个 Single 实例
public interface ResultSupplier {
    /**
     * Each call supplies the Single the caller subscribes to.
     */
    Single create();
}
