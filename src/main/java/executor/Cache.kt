package executor

import java.util.concurrent.Executor

/**
 * The executor that the use cases run their work on (wrapped into an Rx scheduler).
 */
interface Cache : Executor
