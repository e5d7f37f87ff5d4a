package com.gallerix.customer.model.push_notifications

import java.io.Serializable

/**
 * The service of a task in a "task added by tasker" push. Nothing reads its fields yet;
 * Serializable because the notification it sits in is.
 */
class ServiceModelForNotification : Serializable
