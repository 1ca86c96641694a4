package rm.com.audiowave;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int animateExpansion = 2130968626;
        public static final int chunkHeight = 2130968798;
        public static final int chunkRadius = 2130968801;
        public static final int chunkSpacing = 2130968804;
        public static final int chunkWidth = 2130968805;
        public static final int minChunkHeight = 2130969423;
        public static final int progress = 2130969541;
        public static final int touchable = 2130969890;
        public static final int waveColor = 2130969937;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int AudioWaveView_animateExpansion = 0;
        public static final int AudioWaveView_chunkHeight = 1;
        public static final int AudioWaveView_chunkRadius = 2;
        public static final int AudioWaveView_chunkSpacing = 3;
        public static final int AudioWaveView_chunkWidth = 4;
        public static final int AudioWaveView_minChunkHeight = 5;
        public static final int AudioWaveView_progress = 6;
        public static final int AudioWaveView_touchable = 7;
        public static final int AudioWaveView_waveColor = 8;
        public static final int[] AudioWaveView = {2130968626, 2130968798, 2130968801, 2130968804, 2130968805, 2130969423, 2130969541, 2130969890, 2130969937};

        private styleable() {
        }
    }
}
