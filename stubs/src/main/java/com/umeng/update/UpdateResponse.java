package com.umeng.update;

/**
 * Stand-in for the update agent's answer. The stand-in agent never finds an update, so it holds
 * nothing.
 */
public class UpdateResponse {
}
