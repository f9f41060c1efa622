/*
 * Stand-in for the sign-in, age-check and auxiliary SDK, which can't be had here. It opens no
 * window and reaches no server: callbacks are made at once, on the caller's thread.
 */
package com.m3839.sdk.single;

public class UnionFcmParam
{
	final String gameId;

	private UnionFcmParam(Builder builder)
	{
		gameId = builder.gameId;
	}

	public static class Builder
	{
		private String gameId;

		public Builder setGameId(String gameId)
		{
			this.gameId = gameId;
			return this;
		}

		// No window is shown here, so the orientation has nothing to set.
		public Builder setOrientation(int orientation)
		{
			return this;
		}

		public UnionFcmParam build()
		{
			return new UnionFcmParam(this);
		}
	}
}
