package com.torvetia.nmp.swig;

/**
 * AgentLauncher is starter object. Its role is to create new agent and return it to user with fully
 * initialized state.
 */
public class AgentLauncher {

  /**
   * Agent factory method is called to create new agent.
   *
   * @param agentType String based agent type selector
   * @return Valid Agent instance if operation succeeds
   */
  public static Agent createAgent( String agentType ) {

    long nativeAgent = nmpAgentJNI.AgentLauncher_createIn(agentType);
    // A zero handle means creation failed and gives null; otherwise the Agent owns the handle and
    // deletes it on release.
    return (nativeAgent != 0) ? new Agent(nativeAgent, true) : null;
  }
}
