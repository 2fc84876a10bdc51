package app.filelock

import java.util.concurrent.locks.ReentrantLock

class NamedFileLock(filename: String, useLockFile: Boolean) {
    companion object RegistryMonitor {
        // One lock per file name, shared by every instance in this process
        val lockRegistry = mutableMapOf<String, ReentrantLock>()
    }

    /**
     * Access to the shared map is synchronized on the companion, so two instances with the same
     * name always get one lock.
     */
    val lock = synchronized(RegistryMonitor) {
        lockRegistry.getOrPut(filename) { ReentrantLock() }
    }
    val lockFile = if (useLockFile) LockFile.ProcessLockFile(filename) else null
}
