package com.gallerix.customer.realm_repos

import com.gallerix.customer.model.db.TaskRealm
import io.realm.Realm
import io.realm.RealmResults

/**
 * Extension functions used with TaskRealm object.
 */

// Add task
fun Realm.copyOrUpdateTask(task: TaskRealm) {
    executeTransaction {
        copyToRealmOrUpdate(task)
    }
}

// Add tasks
fun Realm.copyOrUpdateTasks(tasks: List<TaskRealm>) {
    executeTransaction {
        copyToRealmOrUpdate(tasks)
    }
}

// Find task by task id
fun Realm.findTaskById(taskId: Int): TaskRealm? {
    return where(TaskRealm::class.java).equalTo("id", taskId).findFirst()
}

// Find tasks by order id
fun Realm.findTasksByOrderId(orderId: Int): RealmResults<TaskRealm> {
    // The sort is ascending by id.
    return where(TaskRealm::class.java).equalTo("orderId", orderId).sort("id").findAll()
}

// Find non rejected tasks by order id
fun Realm.findNonRejectedTasksByOrderId(orderId: Int): RealmResults<TaskRealm> {
    return where(TaskRealm::class.java)
        .equalTo("orderId", orderId)
        .equalTo("rejected", false)
        .findAll()
}

// Find confirmed tasks by order id
fun Realm.findConfirmedTasksByOrderId(orderId: Int): RealmResults<TaskRealm> {
    return where(TaskRealm::class.java)
        .equalTo("orderId", orderId)
        .equalTo("confirmed", true)
        .findAll()
}

// Find confirmed non-rejected tasks by order id
fun Realm.findConfirmedNonRejectedTasksByOrderId(orderId: Int): RealmResults<TaskRealm> {
    // This refines the non-rejected results, so the order id, rejected false and confirmed true
    // must all hold.
    return findNonRejectedTasksByOrderId(orderId)
        .where()
        .equalTo("confirmed", true)
        .findAll()
}

// Delete tasks
fun Realm.deleteTasks(tasks: List<TaskRealm>) {
    executeTransaction {
        // Each task must be managed by this Realm. If one delete throws, the transaction is
        // cancelled and no task is removed.
        tasks.forEach { task -> task.deleteFromRealm() }
    }
}

// Delete task by task id
fun Realm.deleteTaskById(id: Int) {
    executeTransaction {
        // The lookup runs inside the transaction, and an unknown id deletes nothing.
        val task = where(TaskRealm::class.java).equalTo("id", id).findFirst()
        task?.deleteFromRealm()
    }
}
