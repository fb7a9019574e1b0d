/*
 * Contract for starting a message load that reports back through BaseInterfaceObject.
 */
package com.dorvolor.rider.modules.clerk.message.model;

import com.dorvolor.rider.net.BaseInterfaceObject;

public interface MessageRequestCallback  {
    void loadMessages(BaseInterfaceObject baseInterfaceObject);
}
