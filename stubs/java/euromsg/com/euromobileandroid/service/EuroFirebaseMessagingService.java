// Stand-in for euromsg.com.euromobileandroid.service.EuroFirebaseMessagingService (the Euromessage
// SDK is not served by the registry). It adds nothing to the real FirebaseMessagingService: pushes
// are not shown and tokens are not registered with Euromessage.
package euromsg.com.euromobileandroid.service;

import com.google.firebase.messaging.FirebaseMessagingService;

public class EuroFirebaseMessagingService extends FirebaseMessagingService {
}
