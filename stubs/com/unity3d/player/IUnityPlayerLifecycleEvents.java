/*
 * Stand-in for the Unity engine's player lifecycle interface, which can't be had here. It holds
 * only the two callbacks that UnityPlayerActivity implements.
 */
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents
{
	void onUnityPlayerUnloaded();

	void onUnityPlayerQuitted();
}
