/*
 * Navigation steps: code verification takes a phone and a session, and the finish stage takes only
 * the session.
 */
package com.gallerix.customer.intrface

interface RestorePasswordNavigator {

    fun toCodeVerification(phone: String, session: String)

    fun toFinishStage(session: String)
}
