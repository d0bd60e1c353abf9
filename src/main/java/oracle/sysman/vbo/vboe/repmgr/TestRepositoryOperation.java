/*
 * A RepositoryOperation backed by a fresh RepositoryManagerImpl that reports zero steps and whose
 * execute does nothing.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

class TestRepositoryOperation extends RepositoryOperation {

    /**
     * Each instance gets its own new RepositoryManagerImpl.
     */
    TestRepositoryOperation() {
        super(new RepositoryManagerImpl());
    }

    @Override
    int getStepsCount() throws RepositoryActionException, InterruptedException {
        return 0;
    }

    @Override
    void execute() throws RepositoryActionException, InterruptedException {
    }
}
